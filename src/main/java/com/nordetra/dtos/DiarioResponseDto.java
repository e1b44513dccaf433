/*
 * Body of DiariosApi.getDiarios: a list of newspapers, each with an id, a name and a URL.
 */
package com.nordetra.dtos;

import java.util.List;

public class DiarioResponseDto {
    public List<Diario> diarios;

    public static class Diario {
        public Long id;
        public String nombre;
        public String url;
    }
}
