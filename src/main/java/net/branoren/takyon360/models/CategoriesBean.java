package net.branoren.takyon360.models;

/**
 * A notice-board category of the NoticeBoardCategoryResponse: the same as a CategoriesBeanX.
 */
public class CategoriesBean extends CategoriesBeanX {
}
