/*
 * Response type with no fields or methods; an instance carries no data.
 */
package com.selnofen.service.response;

public class RspAnalytics {

}
