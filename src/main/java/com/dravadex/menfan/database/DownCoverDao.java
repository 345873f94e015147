/*
 * Reads and writes the DownCover table, which keeps one row per cover keyed by its date value,
 * together with its download state. Every method takes the static lock, opens the helper's
 * writable database, runs its SQL and closes the database when done. saveAdSlide chains the
 * others: it looks the date up with findAdSlide, then either updates the state or inserts a full
 * row. Reads map columns by position into ADSlideVO, so each select list and its setter indices
 * must change together.
 */
package com.dravadex.menfan.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dravadex.menfan.vo.ADSlideVO;

import java.util.ArrayList;
import java.util.Vector;

/** downCover表操作方法 */
public final class DownCoverDao {
	/**
	 * This supplies the database handle. Each method opens it on entry and closes it on exit.
	 */
	private MagFanDbHelper dbHelper;

	/**
	 * This lock is static, so it serialises reads and writes across all DownCoverDao instances:
	 * each call closes the helper's shared database, which must not happen under another call.
	 */
	private static final byte[] lock = new byte[0];

	public DownCoverDao(MagFanDbHelper dbHelper) {
		this.dbHelper = dbHelper;
	}

	/** 根据大封面的更新时间去查询一个大封面信息 */
	private ADSlideVO findAdSlide(int date) {
		synchronized (lock) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			StringBuilder sql = new StringBuilder();
			sql.append("select date , title , type , image , link , pixel , state , location , categoryid , articleid , zip,id , notifyId");
			sql.append(" from DownCover where date =" + date);
			Cursor cursor = null;
			ADSlideVO advo = null;
			try {
				cursor = db.rawQuery(sql.toString(), null);
				// Returns null when no row has this date. Because date is the primary key, at most
				// one row can match.
				if (cursor == null || cursor.getCount() <= 0) {
					return advo;
				}
				cursor.moveToNext();
				advo = new ADSlideVO();
				// The indices follow the select list: state feeds downloadState and notifyId feeds
				// downloadNotifyId.
				advo.setDate(cursor.getInt(0));
				advo.setTitle(cursor.getString(1));
				advo.setType(cursor.getInt(2));
				advo.setImage(cursor.getString(3));
				advo.setLink(cursor.getString(4));
				advo.setPixel(cursor.getString(5));
				advo.setDownloadState(cursor.getInt(6));
				advo.setLocation(cursor.getInt(7));
				advo.setCategoryid(cursor.getInt(8));
				advo.setArticleid(cursor.getInt(9));
				advo.setZip(cursor.getString(10));
				advo.setId(cursor.getString(11));
				advo.setDownloadNotifyId(cursor.getInt(12));
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				if (db != null) {
					db.close();
				}
			}
			return advo;
		}
	}

	/**
	 * 根据日期查询大封面的状态
	 */
	public final int getDownloadState(int date) {
		synchronized (lock) {
			Cursor cursor = null;
			// The result is 0 both when no row matches and when the stored state is 0.
			int result = 0;
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			String sql = "select state from DownCover where date=" + date;
			try {
				cursor = db.rawQuery(sql, null);
				if (cursor != null && cursor.getCount() > 0) {
					cursor.moveToFirst();
					result = cursor.getInt(0);
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				if (db != null) {
					db.close();
				}
			}
			return result;
		}
	}

	/** 获取所有大封面的更新时间集合 */
	public final ArrayList<Integer> getAllDates() {
		synchronized (lock) {
			Cursor cursor = null;
			// Returns an empty list when the table has no rows. The SQL has no order by.
			ArrayList<Integer> dates = new ArrayList<Integer>();
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			try {
				cursor = db.rawQuery("select date from DownCover", null);
				if (cursor != null && cursor.getCount() > 0) {
					int timeStamp = 0;
					while (cursor.moveToNext()) {
						timeStamp = cursor.getInt(0);
						dates.add(timeStamp);
					}
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				if (db != null) {
					db.close();
				}
			}
			return dates;
		}
	}

	/** 根据大封面的下载状态去查询满足条件的大封面 */
	public final Vector<ADSlideVO> queryByStates(int[] states) {
		synchronized (lock) {
			Vector<ADSlideVO> result = new Vector<ADSlideVO>();
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			StringBuilder sql = new StringBuilder();
			sql.append("select date , title , type , image , link , pixel , state , location , categoryid , articleid , zip, id, notifyId ");
			sql.append(" from DownCover  ");
			// Null or empty states means no where clause, so every row is returned.
			if (states != null && states.length > 0) {
				StringBuffer buf = new StringBuffer("");
				sql.append(" where state in ( ");
				for (int state : states) {
					buf.append(state + " ,");
				}
				// For states {1, 2}, buf is "1 ,2 ,". Dropping the last character gives "1 ,2 ",
				// so the clause reads state in ( 1 ,2  ).
				sql.append(buf.substring(0, buf.length() - 1));
				sql.append(" ) ");
			}
			// Rows come back newest date first.
			sql.append(" order by date desc ");
			Cursor cursor = db.rawQuery(sql.toString(), null);
			try {
				if (cursor != null && cursor.getCount() > 0) {
					ADSlideVO advo = null;
					while (cursor.moveToNext()) {
						advo = new ADSlideVO();
						advo.setDate(cursor.getInt(0));
						advo.setTitle(cursor.getString(1));
						advo.setType(cursor.getInt(2));
						advo.setImage(cursor.getString(3));
						advo.setLink(cursor.getString(4));
						advo.setPixel(cursor.getString(5));
						advo.setDownloadState(cursor.getInt(6));
						advo.setLocation(cursor.getInt(7));
						advo.setCategoryid(cursor.getInt(8));
						advo.setArticleid(cursor.getInt(9));
						advo.setZip(cursor.getString(10));
						advo.setId(cursor.getString(11));
						advo.setDownloadNotifyId(cursor.getInt(12));
						result.add(advo);
					}
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				if (db != null) {
					db.close();
				}
			}
			return result;
		}
	}

	/** 根据大封面的更新时间去查询修改一个大封面的状态 */
	public final void updateDownloadState(int date, int state) {
		synchronized (lock) {
			StringBuilder sql = new StringBuilder();
			sql.append("update DownCover set state=").append(state)
					.append(state == 3 ? " , downloadFinishTime=datetime()" : "");
			sql.append(" where date=").append(date);
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			try {
				db.execSQL(sql.toString());
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (db != null) {
					db.close();
				}
			}
		}
	}

	/** 保存一个大封面的下载信息 */
	public final void saveAdSlide(ADSlideVO slideVO) {
		// Java monitors are reentrant, so findAdSlide and updateDownloadState take this same lock
		// again without blocking.
		synchronized (lock) {
			// If a row for this date already exists, only its state is updated. The other fields of
			// slideVO are not saved. The look-up and the insert hold the lock together, so two
			// saves of one date insert once.
			ADSlideVO existing = findAdSlide(slideVO.getDate());
			if (existing != null) {
				updateDownloadState(slideVO.getDate(), slideVO.getDownloadState());
			} else {
				try {
					SQLiteDatabase db = dbHelper.getWritableDatabase();
					ContentValues values = new ContentValues();
					values.put("date", slideVO.getDate());
					values.put("title", slideVO.getTitle());
					values.put("type", slideVO.getType());
					values.put("image", slideVO.getImage());
					values.put("link", slideVO.getLink());
					values.put("pixel", slideVO.getPixel());
					values.put("state", slideVO.getDownloadState());
					values.put("location", slideVO.getLocation());
					values.put("categoryid", slideVO.getCategoryid());
					values.put("articleid", slideVO.getArticleid());
					values.put("zip", slideVO.getZip());
					values.put("id", slideVO.getId());
					values.put("notifyId", slideVO.getDownloadNotifyId());
					// On insert, downloadFinishTime gets the current milliseconds as text,
					// whatever the state is.
					values.put("downloadFinishTime", System.currentTimeMillis() + "");
					db.insert("DownCover", null, values);
					if (db != null) {
						db.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
	}

	/** 根据位置查询一条最新的已下载完成的信息 */
	public final ADSlideVO findLatestByLocation(int location) {
		synchronized (lock) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			StringBuilder sql = new StringBuilder();
			sql.append("select date,title,type,image,link,pixel,categoryid,articleid,zip,id ");
			sql.append("FROM DownCover where location = ").append(location);
			// Only rows in state 3 count, the state that updateDownloadState stamps with a finish
			// time, and the newest date wins.
			sql.append(" and state = 3");
			sql.append(" order by date desc limit 1");
			Cursor cursor = null;
			ADSlideVO advo = null;
			try {
				cursor = db.rawQuery(sql.toString(), null);
				if (cursor == null || cursor.getCount() <= 0) {
					// Returns null when this location has no cover in state 3.
					return advo;
				}
				cursor.moveToNext();
				advo = new ADSlideVO();
				advo.setDate(cursor.getInt(0));
				advo.setTitle(cursor.getString(1));
				advo.setType(cursor.getInt(2));
				advo.setImage(cursor.getString(3));
				advo.setLink(cursor.getString(4));
				advo.setPixel(cursor.getString(5));
				// state, location and notifyId are not selected, so those fields of the returned
				// object are not set here.
				advo.setCategoryid(cursor.getInt(6));
				advo.setArticleid(cursor.getInt(7));
				advo.setZip(cursor.getString(8));
				advo.setId(cursor.getString(9));
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				if (db != null) {
					db.close();
				}
			}
			return advo;
		}
	}
}
