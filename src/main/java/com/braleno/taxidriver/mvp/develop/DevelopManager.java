/*
 * Declares DevelopManager with no fields, methods or explicit constructors.
 */
package com.braleno.taxidriver.mvp.develop;

public class DevelopManager {
}
