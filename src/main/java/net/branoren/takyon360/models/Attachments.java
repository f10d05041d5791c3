package net.branoren.takyon360.models;

/**
 * An attachment of a message: the same link and name as an AttachmentsBean.
 */
public class Attachments extends AttachmentsBean {
}
