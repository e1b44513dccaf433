/*
 * One post from BreakingNewsApi.getPost; the converter must turn its date into a java.util.Date.
 */
package com.nordetra.dtos.api;

import java.util.Date;

public class PostDto {
    public String title;
    public String link;
    public Date date;
}
