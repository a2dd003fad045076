package PeldaTro;

// The base of TextBytesUtil.
public class dub {
}
