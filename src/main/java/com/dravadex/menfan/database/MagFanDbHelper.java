/*
 * Creates and versions the SQLite file MagFan.db, which FavoriteDao and DownCoverDao use, at
 * schema version 5.
 */
package com.dravadex.menfan.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 杂志收藏数据库操作
 */
public final class MagFanDbHelper extends SQLiteOpenHelper {

	public MagFanDbHelper(Context context) {
		// Raising this 5 makes SQLiteOpenHelper call onUpgrade on devices that hold an older file.
		super(context, "MagFan.db", null, 5);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		StringBuilder favoriteSql = new StringBuilder();
		favoriteSql
				.append("CREATE TABLE favorite (id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE , mag_id INTEGER, article_id INTEGER, mag_name VARCHAR, description VARCHAR, img VARCHAR, title VARCHAR)");
		db.execSQL(favoriteSql.toString());

		StringBuilder downloadCoverSql = new StringBuilder();
		// date is the primary key, so DownCover holds one row per date, while favorite is keyed
		// only by its own autoincrement id.
		downloadCoverSql
				.append("CREATE TABLE DownCover ( date INTEGER PRIMARY KEY, title VARCHAR , type INTEGER , image VARCHAR , link VARCHAR , pixel VARCHAR , state INTEGER , location INTEGER , categoryid INTEGER , articleid INTEGER , zip VARCHAR ,id VARCHAR , notifyId INTEGER , downloadFinishTime DATA);");
		db.execSQL(downloadCoverSql.toString());
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		System.out.println("oldVersion   :" + oldVersion);
		System.out.println("newVersion   :" + newVersion);
		// Any version rise drops both tables and rebuilds them through onCreate, so all saved
		// favorites and cover rows are lost on upgrade.
		if (newVersion > oldVersion) {
			String tableName = "favorite";
			db.execSQL("DROP TABLE IF EXISTS " + tableName);
			db.execSQL("DROP TABLE IF EXISTS DownCover");
			onCreate(db);
		}

	}
}
