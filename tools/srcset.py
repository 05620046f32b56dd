#!/usr/bin/env python3
# srcset.py <module dir> <out dir>: hard-links the files of src/main/java that tools/build-set.txt puts in the
# build into <out dir>, keeping their paths. build-set.txt: one glob a line relative to src/main/java
# ("**" = any folders, "*" = part of a name); a line starting with "!" takes matching files out again.
# An optional third argument names a further list of the same form, read after it (for work in progress).
import os, re, shutil, sys
mod, out = sys.argv[1], sys.argv[2]
src = os.path.join(mod, 'src', 'main', 'java')
def rx(glob):
    g = re.escape(glob).replace(r'\*\*/', '(?:.*/)?').replace(r'\*\*', '.*').replace(r'\*', '[^/]*')
    return re.compile(g + '$')
rules = []
for f in [os.path.join(mod, 'tools', 'build-set.txt')] + [a for a in sys.argv[3:] if a]:
    for line in open(f, encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line: rules.append((not line.startswith('!'), rx(line.lstrip('!'))))
if os.path.isdir(out): shutil.rmtree(out)
n = 0
for d, _, fs in os.walk(src):
    for f in fs:
        rel = os.path.relpath(os.path.join(d, f), src).replace(os.sep, '/')
        keep = False
        for inc, r in rules:
            if r.match(rel): keep = inc
        if keep:
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            os.link(os.path.join(src, rel), os.path.join(out, rel)); n += 1
print(f'srcset: {n} source files in the build', file=sys.stderr)
