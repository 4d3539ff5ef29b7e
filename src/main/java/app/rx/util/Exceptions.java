package app.rx.util;

import dd.k_2;

import jc.f_2;

public final class Exceptions {

    /**
     * Public but always throws, so the class is used only through its static methods.
     */
    public Exceptions() {
        throw new IllegalStateException("No instances!");
    }

    @f_2
    public static RuntimeException propagate(@f_2 Throwable throwable) {
        // Always throws; the return type lets callers write throw propagate(t).
        throw k_2.c(throwable);
    }

    public static void throwIfFatal(@f_2 Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
