/*
 * A singleton over an app-private SQLite database with one accounts table that stores login
 * credentials. init must run before insertAccount or getAccounts; PlatformSDK.initSDK calls it.
 * Each insert appends a row, and getAccounts returns every row as a map.
 */
package com.xc.sdk.lib.internal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public class XCDB {
		private SQLiteDatabase mDB;

		public void init(Context ctx) {
				// CREATE TABLE IF NOT EXISTS lets init run again without error on an existing
				// database.
				mDB = ctx.openOrCreateDatabase("skyline.db", Context.MODE_PRIVATE, null);
				mDB.execSQL("CREATE TABLE IF NOT EXISTS accounts "
						+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, accountid VARCHAR,  account VARCHAR, password VARCHAR)");
		}

		public void insertAccount(String accountid, String account, String password) {
				// NULL in the _id slot lets AUTOINCREMENT assign the key; the other three values
				// are bound as parameters.
				mDB.execSQL("INSERT INTO accounts VALUES (NULL, ?,?, ?)", new Object[] { accountid, account, password });

		}
		
		public ArrayList getAccounts(){
				ArrayList accounts = new ArrayList();
				Cursor cursor = mDB.rawQuery("SELECT * FROM accounts", null);
				while(cursor.moveToNext()){  
		        int id = cursor.getInt(cursor.getColumnIndex("_id"));  
		        String accountid = cursor.getString(cursor.getColumnIndex("accountid"));  
		        String account = cursor.getString(cursor.getColumnIndex("account")); 
		        String password = cursor.getString(cursor.getColumnIndex("password")); 
		        
		        // id is stored as an Integer and the other columns as Strings, so the list uses
		        // Object values.
		        HashMap<String, Object> map = new HashMap<String, Object>();
		        map.put("id", id);
		        map.put("accountid", accountid);
		        map.put("account", account);
		        map.put("password", password);
		        
		        accounts.add(map);
				}
				cursor.close();
				
				// Returns null rather than an empty list, so callers must check for null before
				// indexing.
				if(accounts.size() == 0)
						return null;
				
				return accounts;
		}
		
		public void release() {
				mDB.close();
		}

		private XCDB() {
		}

		public static final XCDB getInstance() {
				return XCDB.Wrap.instance;
		}

		private static final class Wrap {
				private static final XCDB instance = new XCDB();
		}
}
