/*
 * Gives every DAO the same SQLiteDatabase from one static open helper, which creates the tables on
 * the first open. It wraps raw queries, statements, inserts and transactions for subclasses.
 */
package com.cynonex.zhanggui.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 【数据访问层】DAO基类。<br>
 * 整个App共用一个数据库连接(一个SQLiteOpenHelper): 线程池的线程和消息服务的定时器会同时使用DAO,
 * SQLiteDatabase自己保证多线程访问的顺序, 事务期间其他线程的写操作会等待。
 * 表结构由InitDao定义, 在数据库第一次打开时建立。
 */
public class BaseDao<T> {
	private static final String DB_NAME = "zhanggui.db";
	private static final int DB_VERSION = 1;

	private static DBHelper sHelper;
	private static Context sAppContext;

	private final SQLiteDatabase db;

	public BaseDao(Context context) {
		db = getHelper(context).getWritableDatabase();
	}

	/**
	 * Synchronized so DAOs built at once on different threads share one helper; a different
	 * application context closes the old helper and builds a new one.
	 */
	private static synchronized DBHelper getHelper(Context context) {
		Context app = context.getApplicationContext();
		// 每个Application(进程)一个helper
		if (sHelper == null || sAppContext != app) {
			if (sHelper != null) {
				sHelper.close();
			}
			sHelper = new DBHelper(app);
			sAppContext = app;
		}
		return sHelper;
	}

	/**
	 * The caller owns the returned Cursor and must close it.
	 */
	protected Cursor rawQuery(String sql, String[] selectionArgs) {
		return db.rawQuery(sql, selectionArgs);
	}

	/**
	 * 执行一条不返回数据的SQL, 失败时抛出android.database.SQLException
	 */
	protected void execute(String sql) {
		db.execSQL(sql);
	}

	/**
	 * @return 新行的rowid, 失败时为-1
	 */
	protected long insert(String table, ContentValues values) {
		return db.insert(table, null, values);
	}

	/**
	 * Pair with endTransaction in a finally block; without commit before it, endTransaction rolls
	 * the work back.
	 */
	protected void beginTransaction() {
		db.beginTransaction();
	}

	/**
	 * 标记事务成功, endTransaction时提交
	 */
	protected void commit() {
		db.setTransactionSuccessful();
	}

	protected void endTransaction() {
		db.endTransaction();
	}

	/**
	 * 用完DAO时调用。共用的连接在App运行期间保持打开(别的线程可能正在使用), 所以这里不关闭它。
	 */
	public void close() {
	}

	private static class DBHelper extends SQLiteOpenHelper {
		DBHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			InitDao.createTables(db);
		}

		/**
		 * DB_VERSION is 1 and this makes no changes, so a raised version leaves the existing
		 * tables as they are.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
