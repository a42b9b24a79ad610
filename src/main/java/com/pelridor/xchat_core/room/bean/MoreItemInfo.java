/*
 * Describes one entry in a menu of extra items: a numeric type, a title, an icon id and a new-item
 * flag. The constructor sets type, title and icon, while the new flag starts false and changes
 * only through setNew.
 */
package com.pelridor.xchat_core.room.bean;

public class MoreItemInfo {
	/**
	 * The type constants run from 1 to 11 and are declared out of numeric order; each holds
	 * exactly the number in its name.
	 */
	public static final int MORE_TYPE_5 = 5;
	public static final int MORE_TYPE_6 = 6;
	public static final int MORE_TYPE_7 = 7;
	public static final int MORE_TYPE_8 = 8;
	public static final int MORE_TYPE_9 = 9;
	public static final int MORE_TYPE_10 = 10;
	public static final int MORE_TYPE_11 = 11;
	public static final int MORE_TYPE_2 = 2;
	public static final int MORE_TYPE_1 = 1;
	public static final int MORE_TYPE_3 = 3;
	public static final int MORE_TYPE_4 = 4;
	private boolean isNew;
	private int type;
	private String title;
	private int iconId;

	public MoreItemInfo(int type, String title, int iconId) {
		this.title = title;
		this.iconId = iconId;
		this.type = type;
	}

	public int getIconId() {
		return this.iconId;
	}

	public String getTitle() {
		return this.title;
	}

	public int getType() {
		return this.type;
	}

	public boolean isNew() {
		return this.isNew;
	}

	public void setIconId(int iconId) {
		this.iconId = iconId;
	}

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}
}
