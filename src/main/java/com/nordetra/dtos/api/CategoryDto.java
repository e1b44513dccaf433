/*
 * One category from BreakingNewsApi.getCategories; its id is text, such as "1".
 */
package com.nordetra.dtos.api;

public class CategoryDto {
    public String id;
    public String name;
}
