/*
 * Body of DiariosApi.getTextoMarquesina: the marquee's lines of text, in the server's order.
 */
package com.nordetra.dtos;

import java.util.List;

public class MarqueesDto {
    public List<String> textos;
}
