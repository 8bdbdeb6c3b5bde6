/* Stand-in for AppCompatDelegate's ThreadPerTaskExecutor (library-internal) under its obfuscated
 * name: execute runs each task on a new thread. */
package h;

import java.util.concurrent.Executor;

public class m_2 implements Executor {

    @Override
    public void execute(Runnable command) {
        new Thread(command).start();
    }
}
