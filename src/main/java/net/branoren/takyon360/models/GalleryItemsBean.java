/*
 * Describes one gallery entry and converts between it and JSON with Gson: toList parses a JSON
 * array into a list of entries, and toString writes one entry back out. Field names serve as the
 * JSON keys in both directions.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GalleryItemsBean {
    /**
     * GalleryId : 229
     * GalleryTitle : Test Video
     * MediaType : video
     */

    private int GalleryId;
    private String GalleryTitle;
    private String Media;
    private String Thumbnail;
    private String MediaType;


    public int getGalleryId() {
        return GalleryId;
    }

    public void setGalleryId(int GalleryId) {
        this.GalleryId = GalleryId;
    }

    public String getGalleryTitle() {
        return GalleryTitle;
    }

    public void setGalleryTitle(String GalleryTitle) {
        this.GalleryTitle = GalleryTitle;
    }

    public String getMedia() {
        return Media;
    }

    public void setMedia(String Media) {
        this.Media = Media;
    }

    public String getThumbnail() {
        return Thumbnail;
    }

    public void setThumbnail(String Thumbnail) {
        this.Thumbnail = Thumbnail;
    }

    public String getMediaType() {
        return MediaType;
    }

    public void setMediaType(String MediaType) {
        this.MediaType = MediaType;
    }

    public static ArrayList<GalleryItemsBean> toList(String json) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the element type available at runtime. Without it
        // Gson would fill the list with generic maps instead of GalleryItemsBean objects. Empty
        // input returns null rather than an empty list.
        Type type = new TypeToken<ArrayList<GalleryItemsBean>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
