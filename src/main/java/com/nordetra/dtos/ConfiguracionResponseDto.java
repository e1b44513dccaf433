/*
 * Body of DiariosApi.getConfiguracion; this class keeps only the terms version from it.
 */
package com.nordetra.dtos;

public class ConfiguracionResponseDto {
    /** The current terms-and-conditions version, as Preference.setTermsVersion stores it. */
    public int versionTerminos;
}
