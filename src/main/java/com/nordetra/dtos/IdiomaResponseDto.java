/*
 * Body of DiariosApi.getIdiomas: each language's code and name, such as en and English.
 */
package com.nordetra.dtos;

import java.util.List;

public class IdiomaResponseDto {
    public List<Idioma> idiomas;

    public static class Idioma {
        public String codigo;
        public String nombre;
    }
}
