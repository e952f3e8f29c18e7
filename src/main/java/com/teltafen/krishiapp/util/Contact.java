package com.teltafen.krishiapp.util;

/**
 * A stored row known by its local primary key, which the DatabaseHandler classes delete by.
 */
public class Contact {

	/**
	 * Package-private, so only classes in util can set it.
	 */
	int _id;

	public int getID() {
		return this._id;
	}
}
