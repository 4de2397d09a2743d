package com.veltenia.ui.common;

/**
 * The web service's base URL: each screen appends its action, e.g. BASE_URL + "get_make_list".
 * It points at the stand-in service on this machine (stubs/webservice.py).
 */
public class Webservice {

    public static final String BASE_URL = "http://localhost:8080/?action=";
}
