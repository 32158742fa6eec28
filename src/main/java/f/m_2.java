package f;

import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;

/** Volley's network over an HTTP stack. */
public class m_2 extends BasicNetwork {
    public m_2(BaseHttpStack stack) {
        super(stack);
    }
}
