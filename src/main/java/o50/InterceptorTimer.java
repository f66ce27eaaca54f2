/*
 * Measures how long each nested OkHttp interceptor spends in its own code. push opens a child node
 * under the current node and makes the child current. The finish methods stamp end times while
 * walking back up through the previous links. getNodes flattens the tree and subtracts the
 * children's time from each parent. It caches that list, so every push and finish must come before
 * the first read.
 */
package o50;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import okhttp3.Interceptor;

public class InterceptorTimer {
    public List<TimerNode> cachedNodes;
    /**
     * The root of the tree. A push while current is null replaces it, so a second top-level
     * interceptor after finishAll drops the earlier tree from getNodes.
     */
    public TimerNode head;
    public TimerNode current;

    public void push(Interceptor interceptor) {
        TimerNode node = new TimerNode();
        node.interceptor = interceptor;
        node.startTime = SystemClock.uptimeMillis();
        if (current == null) {
            current = node;
            head = node;
        } else {
            current.children.add(node);
            node.previous = current;
            current = node;
        }
    }

    /**
     * Throws NullPointerException when no node is open, so each call must pair with an earlier
     * push.
     */
    public void finishCurrent() {
        current.endTime = SystemClock.uptimeMillis();
        current = current.previous;
    }

    public void finishUntil(Interceptor first) {
        // Compares by identity and leaves the matching node open as current. When first is not on
        // the open path, every open node is closed, as in finishAll.
        while (current != null && current.interceptor != first) {
            current.endTime = SystemClock.uptimeMillis();
            current = current.previous;
        }
    }

    public void finishAll() {
        while (current != null) {
            current.endTime = SystemClock.uptimeMillis();
            current = current.previous;
        }
    }

    /**
     * Flattens the interceptor tree and computes each node's own duration,
     * excluding the time spent in its children.
     */
    public List<TimerNode> getNodes() {
        // Once built, the list is never rebuilt, so nodes pushed after the first call never
        // appear.
        if (cachedNodes != null) {
            return cachedNodes;
        }
        List<TimerNode> result = new ArrayList<>();
        if (head == null) {
            cachedNodes = result;
            return result;
        }
        Stack<TimerNode> stack = new Stack<>();
        stack.push(head);
        while (!stack.isEmpty()) {
            TimerNode pop = stack.pop();
            if (pop != null) {
                result.add(pop);
                pop.duration = pop.endTime - pop.startTime;
                // Children are pushed in reverse so that they pop in insertion order. For example,
                // if head spans 0 to 100 with children at 10 to 40 and 50 to 70, head keeps 100 -
                // 30 - 20 = 50.
                for (int j = pop.children.size() - 1; j >= 0; j--) {
                    TimerNode sub = pop.children.get(j);
                    pop.duration = pop.duration - (sub.endTime - sub.startTime);
                    stack.push(sub);
                }
            }
        }
        cachedNodes = result;
        return result;
    }

    public String durationSummary() {
        StringBuilder durationBuilder = new StringBuilder();
        for (TimerNode node : getNodes()) {
            // Skips nodes with a negative result, such as a node never finished, whose endTime is
            // still 0.
            if (node.duration >= 0) {
                durationBuilder.append(node.interceptor.getClass().getName());
                durationBuilder.append(":");
                durationBuilder.append(node.duration);
                durationBuilder.append(",");
            }
        }
        if (durationBuilder.length() > 0) {
            // Drops the trailing comma, giving for example a.A:50,b.B:20. An empty tree yields an
            // empty string.
            durationBuilder.deleteCharAt(durationBuilder.length() - 1);
        }
        return durationBuilder.toString();
    }

    public Map<String, Long> getDurations() {
        Map<String, Long> result = new HashMap<>();
        for (TimerNode node : getNodes()) {
            if (node.duration >= 0) {
                // Nodes of the same interceptor class share one key, so the one visited later
                // wins.
                result.put(node.interceptor.getClass().getName(), node.duration);
            }
        }
        return result;
    }

    public TimerNode getCurrent() {
        return current;
    }

    public TimerNode getHead() {
        return head;
    }

    public static class TimerNode {
        public Interceptor interceptor;
        public TimerNode previous;
        public List<TimerNode> children = new ArrayList<>();
        public long startTime;
        public long endTime;
        public long duration;
    }
}
