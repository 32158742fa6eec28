package q;

import android.os.Handler;
import android.os.Looper;
import com.android.volley.Cache;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * A request queue for Volley dispatchers: c the cache queue, d the network queue, e the cache,
 * f the network, g the delivery to the main thread, h the network dispatchers (4 slots), i the
 * cache dispatcher. AppUtils.newRequestQueue starts the dispatchers.
 */
public class l_2 {
    public final PriorityBlockingQueue<Request<?>> c = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<Request<?>> d = new PriorityBlockingQueue<>();
    public final Cache e;
    public final Network f;
    public final ResponseDelivery g;
    public final f_2[] h = new f_2[4];
    public b i;

    public l_2(Cache cache, Network network) {
        this.e = cache;
        this.f = network;
        this.g = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
    }
}
