/*
 * Generic reply envelope holding a status code, message texts, a token, counts and the payload.
 */
package com.ixvafen.waimai.network;

public class BaseEntityRes<T> {
	public int code;
	public String error;
	public String message;
	public String RToken;
	public int count;
	public int recordCount;

	public T data;
	public T datas;
}
