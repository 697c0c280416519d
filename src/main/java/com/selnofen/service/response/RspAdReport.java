package com.selnofen.service.response;

/**
 * Ad report response; nothing in it is read.
 */
public class RspAdReport {

}
