/*
 * Fusion-mode bit flags plus negotiation over a queue; ANY combines the SYNC and ASYNC bits,
 * giving 3.
 */
package reactive.api;

/**
 * 融合模式的常量与协商接口
 */
public interface FuseableSubscriber<T> extends SimpleQueue<T> {
    int NONE  = 0;
    int SYNC  = 1;
    int ASYNC = 2;
    int ANY   = SYNC | ASYNC;
    int BOUNDARY = 4;

    int requestFusion(int requestedMode);
}
