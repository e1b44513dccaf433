/*
 * Body of DiariosApi.getEstantes: shelves, each with its own list of Long ids.
 */
package com.nordetra.dtos;

import java.util.List;

public class EstanteResponseDto {
    public List<Estante> estantes;

    public static class Estante {
        public long id;
        public String nombre;
        public List<Long> diarios;
    }
}
