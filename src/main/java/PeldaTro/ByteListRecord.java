/*
 * Builds text by passing ", " and xua.r of each of the first f() bytes of e() to f.a, then returns
 * f.a().
 */
package PeldaTro;

class ByteListRecord extends mua {

    public ByteListRecord() {
        this.a(11, 4, false);
        this.a = 3;
    }

    @Override
    public String toString() {
        super.toString();
        byte[] bytes = this.e();

        for (int i = 0; i < this.f(); i++) {
            f.a(", ");
            f.a(xua.r(bytes[i]));
        }

        return f.a();
    }

}
