/*
 * One digital-resource item: id, title, short summary and date text, plus HTML content and
 * document links when a single item's details are loaded. Both DigitalResourceListResponse and
 * DigitalResourceDetailsResponse use it, and toString returns its Gson JSON.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

import java.util.ArrayList;

public class CategoryItemsBean {
    /**
     * Id : 31
     * Title : Times tables
     * ShortContent : Practice sheets
     * Date : 2026-11-30
     * Content : (HTML, in the details of one item)
     * DocLinks : ["http://127.0.0.1:8765/files/times-tables.pdf"]
     */

    private int Id;
    private String Title;
    private String ShortContent;
    /**
     * The date is kept as the reply's text and is not parsed, so its format is whatever the server
     * sends.
     */
    private String Date;
    private String Content;
    private ArrayList<String> DocLinks;

    public int getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public String getShortContent() {
        return ShortContent;
    }

    public String getDate() {
        return Date;
    }

    public String getContent() {
        return Content;
    }

    public ArrayList<String> getDocLinks() {
        return DocLinks;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
