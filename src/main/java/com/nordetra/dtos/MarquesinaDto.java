/*
 * One entry of MarquesinaResponseDto; the test passes its three fields straight to
 * getTextoMarquesina.
 */
package com.nordetra.dtos;

import java.util.Map;

/** What DiariosApiService.getTextoMarquesina asks for: a source, a category and extra queries. */
public class MarquesinaDto {
    public String src;
    public String cat;
    public Map<String, String> queries;
}
