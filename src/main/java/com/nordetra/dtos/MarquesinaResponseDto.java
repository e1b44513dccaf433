/*
 * Body of DiariosApi.getMarquesina; no code sets the private list, so it is filled by parsing the
 * response.
 */
package com.nordetra.dtos;

import java.util.List;

public class MarquesinaResponseDto {
    private List<MarquesinaDto> marquesinas;

    public List<MarquesinaDto> getMarquesinas() {
        return marquesinas;
    }
}
