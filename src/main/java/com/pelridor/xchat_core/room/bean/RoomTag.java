/*
 * Plain room tag with public id, name, colour and nameA fields.
 */
package com.pelridor.xchat_core.room.bean;

/**
 * 文件描述：房间标签的实体类
 */
public class RoomTag {
    public int id;
    public String name;
    public String colour;
    public String nameA;
}
