/*
 * Wraps a JSON array held under data; BreakingNewsApi answers its lists this way.
 */
package com.nordetra.dtos.api;

import java.util.List;

public class DataArrayResponseDto<T> {
    public List<T> data;
}
