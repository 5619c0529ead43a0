/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.braleno.taxidriver.common.widgets.permission.privacy;

class PrivacyContent {
}
