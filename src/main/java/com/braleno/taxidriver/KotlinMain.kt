/*
 * Holds string constants in a companion object, and test prints TEST_1 to standard output.
 */
package com.braleno.taxidriver

class KotlinMain {

    companion object {

        val TEST_1 = "TEST_1"
        const val TEST_2 = "TEST_2"

        val test_3: String = "test_3"
        private const val test_4: String = "test_4"

        fun test() {
            println(TEST_1)
        }
    }
}
