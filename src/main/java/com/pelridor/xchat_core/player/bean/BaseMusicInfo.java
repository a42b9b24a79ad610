/*
 * Holds one track's metadata as a mutable bean, covering identifiers, song, album and artist
 * fields, duration and size, flags, and local and remote locations. Every field is read and
 * written through plain getters and setters with no validation. The one exception is artist names,
 * which are stored only as a JSON string. getArtistNames and setArtistName convert between that
 * string and a list of String through JsonUtils.
 */
package com.pelridor.xchat_core.player.bean;

import java.util.List;

import json.JsonUtils;
import com.pelridor.xchat_core.libcommon.utils.ListUtils;

public class BaseMusicInfo {

    private long id;
    private String songId;
    private String songName;
    private String songAlbumCover;
    /**
     * Holds the artist names as a JSON array string. It is the only storage behind both
     * getArtistNames and setArtistName, so the list view and the raw text always match.
     */
    private String artistNamesJson;
    private String year;
    private String quality;


    private long duration;
    private long fileSize;
    private String albumIndex;
    private String albumName;
    private String artistIndex;
    private String albumId;
    /**
     * Kept as raw JSON text, and no method here parses it into a list, unlike the artist names.
     */
    private String artistIdsJson;
    private boolean deleted;
    private String localUri;
    private String remoteUri;
    private boolean isInPlayerList;
    private String lyricUrl;

    public String getAlbumId() {
        return albumId;
    }

    public String getAlbumIndex() {
        return albumIndex;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getArtistIdsJson() {
        return artistIdsJson;
    }

    public String getArtistIndex() {
        return artistIndex;
    }

    /**
     * Parses artistNamesJson with JsonUtils.parseList on every call, so changes made to the
     * returned list are never written back. It returns null when no JSON is stored, for example on
     * a new object whose setArtistName was only given an empty list.
     */
    public List<String> getArtistNames() {
        if (artistNamesJson != null) {
            return JsonUtils.parseList(artistNamesJson, String.class);
        }
        return null;
    }

    public String getArtistNamesJson() {
        return artistNamesJson;
    }


    public long getDuration() {
        return duration;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getId() {
        return id;
    }


    public String getLocalUri() {
        return localUri;
    }

    public String getLyricUrl() {
        return lyricUrl;
    }

    public String getQuality() {
        return quality;
    }

    public String getRemoteUri() {
        return remoteUri;
    }

    public String getSongAlbumCover() {
        return songAlbumCover;
    }

    public String getSongId() {
        return songId;
    }

    public String getSongName() {
        return songName;
    }

    public String getYear() {
        return year;
    }


    public boolean isDeleted() {
        return deleted;
    }

    public boolean isInPlayerList() {
        return isInPlayerList;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setAlbumIndex(String albumIndex) {
        this.albumIndex = albumIndex;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setArtistIdsJson(String artistIdsJson) {
        this.artistIdsJson = artistIdsJson;
    }

    public void setArtistIndex(String artistIndex) {
        this.artistIndex = artistIndex;
    }

    /**
     * Writes the list to artistNamesJson only when ListUtils.isEmpty reports it non-empty. An
     * empty list leaves the previous JSON untouched, so clearing the names takes
     * setArtistNamesJson(null).
     */
    public void setArtistName(List<String> stringList) {
        if (!ListUtils.isEmpty(stringList)) {
            artistNamesJson = JsonUtils.toJson(stringList);
        }
    }

    /**
     * Stores the text as given, without checking that it is JSON, and getArtistNames parses it
     * later.
     */
    public void setArtistNamesJson(String artistNamesJson) {
        this.artistNamesJson = artistNamesJson;
    }


    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInPlayerList(boolean inPlayerList) {
        isInPlayerList = inPlayerList;
    }

    public void setLocalUri(String localUri) {
        this.localUri = localUri;
    }

    public void setLyricUrl(String lyricUrl) {
        this.lyricUrl = lyricUrl;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setRemoteUri(String remoteUri) {
        this.remoteUri = remoteUri;
    }

    public void setSongAlbumCover(String songAlbumCover) {
        this.songAlbumCover = songAlbumCover;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public void setYear(String year) {
        this.year = year;
    }


}
