package net.branoren.takyon360.models;

public class DigitalResourceDetailsResponse {
    /**
     * StatusCode : 1
     * Item : {} (one digital resource with its content and document links)
     */

    private int StatusCode;
    private String StatusMessage;
    private CategoryItemsBean Item;

    public int getStatusCode() {
        return StatusCode;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public CategoryItemsBean getItem() {
        return Item;
    }
}
