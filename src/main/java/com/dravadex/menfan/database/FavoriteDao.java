/*
 * Stores the magazine articles the user marks as favorites in the favorite table and reads them
 * back. Each method opens the helper's writable database, does one query, insert or delete, and
 * closes the database in a finally block. Errors are printed and swallowed rather than thrown.
 * Rows are matched by article_id, which the table does not make unique.
 */
package com.dravadex.menfan.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.dravadex.menfan.vo.FavoriteVO;
import com.dravadex.menfan.vo.MagazineVO;

import java.util.ArrayList;

/**
 * favorite表的操作 收藏方法
 */
public final class FavoriteDao {
	private MagFanDbHelper dbHelper;

	public FavoriteDao(MagFanDbHelper dbHelper) {
		this.dbHelper = dbHelper;
	}

	/**
	 * 
	 * 查询所有收藏的杂志
	 */
	public final ArrayList<MagazineVO> getFavorites() {
		Cursor cursor = null;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ArrayList<MagazineVO> lists = new ArrayList<MagazineVO>();
		try {
			cursor = db
					.rawQuery(
							"SELECT mag_id,article_id,mag_name,description,img,title FROM favorite",
							null);
			// Rows are read by position from 0 to count minus 1. An empty table gives an empty
			// list, and a failure partway returns the rows read so far.
			if (cursor != null && cursor.getCount() > 0) {
				for (int index = 0; index < cursor.getCount(); index++) {
					cursor.moveToPosition(index);
					MagazineVO magazine = new MagazineVO();
					int magId = cursor.getInt(0);
					int articleid = cursor.getInt(1);
					String magName = cursor.getString(2);
					String description = cursor.getString(3);
					String img = cursor.getString(4);
					String title = cursor.getString(5);
					magazine.setMagId(magId);
					magazine.setArticleId(articleid);
					magazine.setMagName(magName);
					// The description column feeds intro, and title feeds articleTitle on
					// MagazineVO.
					magazine.setIntro(description);
					magazine.setImg(img);

					magazine.setArticleTitle(title);
					lists.add(magazine);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return lists;
	}

	/**
	 * 
	 * 移除收藏的杂志
	 */
	public final void removeFavorite(int articleId) {		
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		// Deletes every row with this article_id, so any duplicates added by addFavorite are
		// removed together.
		String deleteSql = "DELETE FROM favorite WHERE article_id =" + articleId;
		try {
			database.execSQL(deleteSql);			
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (database != null) {
				database.close();
			}
		}
	}

	/**
	 * 把杂志放入收藏中
	 */
	public final void addFavorite(FavoriteVO fav) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("mag_id", fav.getMagId());
		values.put("article_id", fav.getArticleId());
		values.put("mag_name", fav.getMagName());
		values.put("description", fav.getDescription());
		values.put("img", fav.getImg());
		values.put("title", fav.getTitle());
		try {
			// No check for an existing row is made, so adding the same article twice stores two
			// rows.
			db.insert("favorite", null, values);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * 获取收藏杂志的文章id列表
	 * 
	 */
	public final ArrayList<String> getFavoriteArticleIds() {
		Cursor cursor = null;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ArrayList<String> lists = new ArrayList<String>();
		try {
			cursor = db.rawQuery("SELECT article_id FROM favorite", null);
			if (cursor != null && cursor.getCount() > 0) {
				for (int index = 0; index < cursor.getCount(); index++) {
					cursor.moveToPosition(index);
					// Each id is read as an integer and returned as its decimal string, so 42
					// becomes "42".
					lists.add(String.valueOf(cursor.getInt(0)));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return lists;
	}

}
