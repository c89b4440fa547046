/*
 * Maps one cursor row to a T bean, and one T bean to ContentValues.
 */
package com.cynonex.zhanggui.builder;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * 本地化的对接口
 */
public abstract class BaseDatabaseBuilder<T> {
	public abstract T build(Cursor cur);

	public abstract ContentValues deconstruct(T bean);
}
