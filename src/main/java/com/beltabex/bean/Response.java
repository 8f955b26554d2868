package com.beltabex.bean;

/**
 * Stands in for a report row; only named as a list element type.
 */
public class Response {
}
