package net.branoren.takyon360.models;

/**
 * A weekly-plan item of its own tab, with the fields of a quiz: id, topic, description, date and
 * attachments.
 */
public class ClassWorkBean extends Quizes {
}
