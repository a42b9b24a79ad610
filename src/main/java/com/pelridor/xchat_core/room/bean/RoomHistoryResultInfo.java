/*
 * Groups the room lists for a history result: the own room, administered rooms, room news, family
 * rooms, followed rooms and joined rooms, plus a flag for whether a guild exists. It is
 * Parcelable, and the Parcel constructor reads fields in the same order writeToParcel writes them:
 * own room, admin list, then news list.
 */
package com.pelridor.xchat_core.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelridor.xchat_core.home.HomeRoom;

import java.util.List;

public class RoomHistoryResultInfo implements Parcelable {

	private HomeRoom myRoom;
	private List<HomeRoom> myAdminRoom;
	private List<HomeRoom> roomNews;
	private List<HomeRoom> family;
	private List<HomeRoom> myFollowRooms;
	private List<HomeRoom> myJoinRooms;

	/**
	 * 是否有公会
	 */
	private boolean isFamily;

	/**
	 * Reads only these three fields, so after unparceling family, myFollowRooms and myJoinRooms
	 * stay null and isFamily stays false.
	 */
	protected RoomHistoryResultInfo(Parcel in) {
		myRoom = in.readParcelable(HomeRoom.class.getClassLoader());
		myAdminRoom = in.createTypedArrayList(HomeRoom.CREATOR);
		roomNews = in.createTypedArrayList(HomeRoom.CREATOR);
	}

	/**
	 * The write order must match the read order in the Parcel constructor; any added field goes at
	 * the same position in both.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(myRoom, flags);
		dest.writeTypedList(myAdminRoom);
		dest.writeTypedList(roomNews);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<RoomHistoryResultInfo> CREATOR = new Creator<RoomHistoryResultInfo>() {
		@Override
		public RoomHistoryResultInfo createFromParcel(Parcel in) {
			return new RoomHistoryResultInfo(in);
		}

		@Override
		public RoomHistoryResultInfo[] newArray(int size) {
			return new RoomHistoryResultInfo[size];
		}
	};

	public List<HomeRoom> getFamily() {
		return this.family;
	}

	public List<HomeRoom> getMyAdminRoom() {
		return this.myAdminRoom;
	}

	public List<HomeRoom> getMyFollowRooms() {
		return this.myFollowRooms;
	}

	public List<HomeRoom> getMyJoinRooms() {
		return this.myJoinRooms;
	}

	public HomeRoom getMyRoom() {
		return this.myRoom;
	}

	public List<HomeRoom> getRoomNews() {
		return this.roomNews;
	}

	public boolean isFamily() {
		return this.isFamily;
	}

	/**
	 * Sets the boolean flag, not the family list that getFamily returns.
	 */
	public void setFamily(boolean family) {
		this.isFamily = family;
	}

	@Override
	public String toString() {
		return "RoomHistoryResultInfo{" +
				"myRoom=" + myRoom +
				", myAdminRoom=" + myAdminRoom +
				", roomNews=" + roomNews +
				", family=" + family +
				", myFollowRooms=" + myFollowRooms +
				", myJoinRooms=" + myJoinRooms +
				", isFamily=" + isFamily +
				'}';
	}
}
