#!/usr/bin/env python3
"""Writes a plain placeholder PNG: one solid shape (rect or circle) in one colour.
usage: placeholder.py OUT.png SIZE SHAPE RRGGBB"""
import struct, sys, zlib

out, size, shape, colour = sys.argv[1], int(sys.argv[2]), sys.argv[3], sys.argv[4]
rgb = bytes.fromhex(colour)
rows = b""
c = (size - 1) / 2
for y in range(size):
    row = b"\0"
    for x in range(size):
        inside = shape == "rect" or (x - c) ** 2 + (y - c) ** 2 <= (size / 2) ** 2
        row += rgb + (b"\xff" if inside else b"\0")
    rows += row

def chunk(kind, data):
    return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)

png = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 6, 0, 0, 0))
png += chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b"")
open(out, "wb").write(png)
