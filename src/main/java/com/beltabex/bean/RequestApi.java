package com.beltabex.bean;

/**
 * Stands in for the report request body; only named as a parameter type of an unused method.
 */
public class RequestApi {
}
