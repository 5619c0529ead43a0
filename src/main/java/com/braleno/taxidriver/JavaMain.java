package com.braleno.taxidriver;

/**
 * Standalone main only prints a start message; Intent is empty.
 */
public class JavaMain {
    public static void main(String[] args) {
        System.out.println("开始");
    }
    public void Intent(String url,String name){}
    public static class AA{
        public boolean abc(){return true;}
    }
}
