package com.beltabex.bean.skypointimps;

/**
 * Empty payload of the fetchbank request; it serializes as {}.
 */
public class Fetchbank {
}
