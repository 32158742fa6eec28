package q;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;
import java.util.concurrent.BlockingQueue;

/** A network dispatcher thread of an l_2 queue. With g set, interrupt() stops it for good. */
public class f_2 extends NetworkDispatcher {
    public volatile boolean g;

    public f_2(BlockingQueue<Request<?>> queue, Network network, Cache cache, ResponseDelivery delivery) {
        super(queue, network, cache, delivery);
    }

    @Override
    public void interrupt() {
        if (g) {
            g = false;
            quit(); // sets the quit flag, then interrupts through this method again
        } else {
            super.interrupt();
        }
    }
}
