// Stand-in for the board's SDK, which ships only on the boards.
package com.hikvision.dmb

interface SwingCardCallback {
    fun getInfo(card: String?)

    abstract class Stub : SwingCardCallback
}
