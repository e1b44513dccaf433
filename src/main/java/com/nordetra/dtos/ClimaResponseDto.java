/*
 * Body of DiariosApi.getClima: a place, its temperature and a description.
 */
package com.nordetra.dtos;

public class ClimaResponseDto {
    public String lugar;
    public double temperatura;
    public String descripcion;
}
