package w30;

/**
 * <p>
 * 提供错误代码与错误描述的对映。
 * </p>
 */
public interface CodeMapper {
    /**
     * 获取代码对应的描述信息。
     *
     * @param code 要获取描述信息的代码。
     * @return 描述信息。
     */
    String map(int code);
}
