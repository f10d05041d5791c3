/*
 * Holds one parsed reply to a gallery listing request: a status pair, a category name, count and
 * pagination numbers, and two lists of nested beans. fromJson hands the raw JSON text to Gson,
 * which fills the private fields by reflection, so each JSON key must match a field name exactly,
 * including its capital letters. The getters and setters only expose those fields after parsing
 * and take no part in it.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

import java.util.ArrayList;

public class GalleryImageListResponse {

    /**
     * StatusCode : 200
     * StatusMessage : success
     * Category : General
     * MessageTotalCount : 80
     * MessageListCurrentCount : 7
     * PaginationNumber : 1
     * PaginationTotalNumber : 12
     * PaginationStartFrom : 0
     * GalleryItems : [{"GalleryId":229,"GalleryTitle":"Test Video","MediaType":"video"}]
     * SubCategories : []
     */

    private int StatusCode;
    private String StatusMessage;
    private String Category;
    /**
     * The count and pagination values below are copied as sent, and nothing here checks them
     * against the size of GalleryItems. Gson still accepts a quoted number such as "80" for these
     * int fields, but a non-numeric value makes fromJson throw.
     */
    private int MessageTotalCount;
    private int MessageListCurrentCount;
    private int PaginationNumber;
    private int PaginationTotalNumber;
    private int PaginationStartFrom;
    /**
     * Gson builds an ArrayList of GalleryItemsBean from the JSON array. An empty array gives an
     * empty list, and a missing or null key leaves this field null, so check for null before
     * iterating.
     */
    private ArrayList<GalleryItemsBean> GalleryItems;
    private ArrayList<SubCategoriesBean> SubCategories;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public void setStatusMessage(String StatusMessage) {
        this.StatusMessage = StatusMessage;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String Category) {
        this.Category = Category;
    }

    public int getMessageTotalCount() {
        return MessageTotalCount;
    }

    public void setMessageTotalCount(int MessageTotalCount) {
        this.MessageTotalCount = MessageTotalCount;
    }

    public int getMessageListCurrentCount() {
        return MessageListCurrentCount;
    }

    public void setMessageListCurrentCount(int MessageListCurrentCount) {
        this.MessageListCurrentCount = MessageListCurrentCount;
    }

    public int getPaginationNumber() {
        return PaginationNumber;
    }

    public void setPaginationNumber(int PaginationNumber) {
        this.PaginationNumber = PaginationNumber;
    }

    public int getPaginationTotalNumber() {
        return PaginationTotalNumber;
    }

    public void setPaginationTotalNumber(int PaginationTotalNumber) {
        this.PaginationTotalNumber = PaginationTotalNumber;
    }

    public int getPaginationStartFrom() {
        return PaginationStartFrom;
    }

    public void setPaginationStartFrom(int PaginationStartFrom) {
        this.PaginationStartFrom = PaginationStartFrom;
    }

    public ArrayList<GalleryItemsBean> getGalleryItems() {
        return GalleryItems;
    }

    public void setGalleryItems(ArrayList<GalleryItemsBean> GalleryItems) {
        this.GalleryItems = GalleryItems;
    }

    public ArrayList<SubCategoriesBean> getSubCategories() {
        return SubCategories;
    }

    public void setSubCategories(ArrayList<SubCategoriesBean> SubCategories) {
        this.SubCategories = SubCategories;
    }

    /**
     * Returns null for empty input and throws Gson's JsonSyntaxException for malformed JSON or a
     * value of the wrong kind. A new Gson is built on each call, so calls share no state.
     */
    public static GalleryImageListResponse fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, GalleryImageListResponse.class);
    }


}
