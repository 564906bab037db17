package mibo.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** One request's decoded parameters (a null value, which the app may send, reads as ""). */
public class Params {
    private final Map<String, String> values;

    Params(Map<String, String> values) {
        this.values = values;
    }

    public String get(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    /** A parameter the action can't do without. */
    public String need(String key) throws MiboServer.Refusal {
        String value = get(key);
        if (value.isEmpty()) {
            throw new MiboServer.Refusal(MiboServer.BAD_REQUEST, "缺少参数" + key);
        }
        return value;
    }

    public long number(String key) throws MiboServer.Refusal {
        try {
            return Long.parseLong(need(key));
        } catch (NumberFormatException e) {
            throw new MiboServer.Refusal(MiboServer.BAD_REQUEST, "参数错误" + key);
        }
    }

    /** The page the app asks for (page_no from 1, page_size); past the end it is empty. */
    public <T> List<T> page(List<T> all) throws MiboServer.Refusal {
        long size = number("page_size");
        long from = (number("page_no") - 1) * size;
        if (from < 0 || size <= 0) {
            throw new MiboServer.Refusal(MiboServer.BAD_REQUEST, "参数错误page");
        }
        return new ArrayList<>(all.subList((int) Math.min(from, all.size()), (int) Math.min(from + size, all.size())));
    }
}
