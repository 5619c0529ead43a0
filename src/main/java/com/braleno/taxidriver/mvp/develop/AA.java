/*
 * An Activity subclass with one public excute method whose body is empty.
 */
package com.braleno.taxidriver.mvp.develop;

import android.app.Activity;

public class AA extends Activity {

    public void excute(){
    }
}
